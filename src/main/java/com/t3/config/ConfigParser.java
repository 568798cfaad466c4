/*
 * Parses a text config asset into string, int-array and int-matrix maps. load clears all earlier
 * results, then splits the text at blank lines (two CRLFs). parseBlock sends a block containing a
 * colon to parseStrings; otherwise a block containing '=' goes to parseLine, which counts the
 * brackets in the name to tell an array from a matrix. Of the three maps, only the strings can be
 * read, through getString.
 */
package com.t3.config;

import com.t3.t3opengl.StringUtils;

import java.lang.reflect.Array;
import java.util.HashMap;

public class ConfigParser {
    private static ConfigParser instance = null;
    private HashMap<String, String> strings = new HashMap();
    private HashMap<String, int[][]> matrices = new HashMap();
    private HashMap<String, int[]> arrays = new HashMap();
    private int blockCount;
    private String[] blocks;

    public String getString(String name, String defaultValue) {
        String s = strings.get(name);
        if (s == null) {
            return defaultValue;
        }
        return s;
    }

    public void clear() {
        strings.clear();
        matrices.clear();
        this.arrays.clear();
        this.blocks = null;
        this.blockCount = 0;
    }

    public void load(String data) {
        clear();
        this.blocks = AssetReader.getInstance().readAsset(data).split("\\r\\n\\r\\n");
        this.blockCount = this.blocks.length;
        for (int i = 0; i < this.blockCount; i++) {
            parseBlock(this.blocks[i]);
        }
    }

    public void putMatrix(String name, int cols, int rows, String data) {
        // Builds a rows-by-cols array, the same as new int[rows][cols].
        int[][] mtx = (int[][]) Array.newInstance(Integer.TYPE, new int[]{rows, cols});
        // Braces, semicolons and whitespace are removed, and the values are split on commas. For
        // example, "{1,2,3,4};" with cols 2 gives the rows {1,2} and {3,4}.
        String[] ints = StringUtils.removeChars(StringUtils.removeChars(StringUtils.removeChars(data, "\\{"), "\\}"), "\\;").replaceAll("\\s", "").split("\\,");
        int len = ints.length;
        StringBuilder sb = new StringBuilder(10);
        for (int i = 0; i < len; i++) {
            // Fills row-major: value i goes to row i / cols, column i % cols.
            mtx[i / cols][i % cols] = Integer.parseInt(ints[i]);
            sb.setLength(0);
        }
        this.matrices.put(name, mtx);
    }

    public void parseBlock(String block) {
        // A block that has both ':' and '=' is parsed as strings.
        if (block.contains(":")) {
            parseStrings(block);
        } else if (block.contains("=")) {
            parseLine(block);
        }
    }

    public void putArray(String name, String data) {
        // Uses the same cleanup as putMatrix; each comma-separated value becomes one element, in
        // order.
        String[] ints = StringUtils.removeChars(StringUtils.removeChars(StringUtils.removeChars(data, "\\{"), "\\}"), "\\;").replaceAll("\\s", "").split("\\,");
        int[] tmp = new int[ints.length];
        int len = ints.length;
        StringBuilder sb = new StringBuilder(10);
        for (int i = 0; i < len; i++) {
            tmp[i] = Integer.parseInt(ints[i]);
            sb.setLength(0);
        }
        this.arrays.put(name, tmp);
    }

    public void parseStrings(String data) {
        // Each CRLF row is "key:value"; the value ends at the next colon, a repeated key keeps
        // its last value, and a row without a value is skipped.
        String[] rows = data.split("\\r\\n");
        for (String row : rows) {
            String[] fields = row.split("\\:");
            if (fields.length > 1) {
                this.strings.put(fields[0], fields[1]);
            }
        }
    }

    public void parseLine(String data) {
        // fields[0] is the name with its brackets, and fields[1] is the text between the first and
        // second '='.
        String[] fields = data.split("\\=");
        // For example, "MAP[3][4]" splits into "MAP", "3]" and "4]". name[1] is read as rows and
        // name[2] as cols.
        String[] name = fields[0].split("\\[");
        if (3 == name.length) {
            int cols = Integer.parseInt(StringUtils.removeChars(name[2], "[^0-9]+"));
            int rows = Integer.parseInt(StringUtils.removeChars(name[1], "[^0-9]+"));
            putMatrix(name[0], cols, rows, fields[1]);
        } else if (2 == name.length) {
            putArray(name[0], fields[1]);
        }
    }
}
