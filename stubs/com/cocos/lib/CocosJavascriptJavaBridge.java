/* Stand-in for the Cocos engine's Java-to-script bridge: it logs each script and keeps it in order. */
package com.cocos.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CocosJavascriptJavaBridge {

    /** Every script handed to evalString, in order. */
    public static final List<String> scripts = new ArrayList<>();

    /**
     * Nothing is run as script here, unlike Cocos, whose bridge evaluates the string in its
     * JavaScript engine.
     */
    public static void evalString(String script) {
        Log.i("CocosJavascriptJavaBridge", script);
        scripts.add(script);
    }
}
