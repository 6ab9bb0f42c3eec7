// Stand-in for the engine's level loader tags: every sprite the loader makes carries DEFAULT_TAG.
package org.cocos2d.c;

public class d {
    public static final int DEFAULT_TAG = 0;
}
