package com.t3.t3opengl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
	/**
	 * 移除chars中的所有字符
	 * 
	 * @param text
	 *            文本
	 * @param chars
	 *            字符
	 * @return 剩余的文本
	 */

	public static final String removeChars(String text, String chars) {
		// chars goes unescaped into a character class, so ']', '\\', '^' and '-' act as regex
		// syntax.
		String regEx = "[" + chars + "]";
		Pattern pat = Pattern.compile(regEx);
		Matcher mat = pat.matcher(text);
		return mat.replaceAll("");
	}
}
