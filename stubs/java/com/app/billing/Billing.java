// Stand-in for the app-store billing service (none can be had): every purchase answers unpaid,
// unless a test's own call has set it to paid.
package com.app.billing;

public class Billing
{
	private static boolean paid;

	public static boolean purchase(String item)
	{
		return paid;
	}

	public static void setPaid(boolean value)
	{
		paid = value;
	}
}
