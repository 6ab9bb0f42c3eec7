package com.pelvilia.game.doodlemoto.app;

/**
 * Prints a line to standard output, only while GameApp.debug is set.
 */
public class DebugLog {
    public static void logDebug(String tag, String msg) {
        if (GameApp.debug)
            System.out.println("D/" + tag + ": " + msg);
    }

    public static void logInfo(String tag, String msg) {
        if (GameApp.debug)
            System.out.println("I/" + tag + ": " + msg);
    }
}
