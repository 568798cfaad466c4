/*
 * Extends WidgetBase; createDialog returns null, so callers get no Dialog.
 */
package com.t3.ui;

import android.app.Dialog;

public class DialogWidget extends WidgetBase
{
	public DialogWidget()
	{
		super();
	}
	public Dialog createDialog()
	{
		return null;
	}
}
