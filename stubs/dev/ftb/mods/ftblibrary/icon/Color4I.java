// Stand-in for FTB Library's Color4I: a colour used as an icon; EMPTY draws nothing.
package dev.ftb.mods.ftblibrary.icon;

public class Color4I extends Icon {
    public static final Color4I EMPTY = new Color4I();
}
