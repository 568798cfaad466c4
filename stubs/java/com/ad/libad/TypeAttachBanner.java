// Stand-in for the com.ad.libad banner placement type (not a public artifact).
package com.ad.libad;

public enum TypeAttachBanner
{
	TYPE_CONTENT_VIEW
}
