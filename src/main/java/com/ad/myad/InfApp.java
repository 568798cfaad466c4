package com.ad.myad;

/** One entry of the cross-promotion list; link is also the app's package name. */
public class InfApp {
    public String name;
    public String icon;
    public String link;
    public String promote;
}
