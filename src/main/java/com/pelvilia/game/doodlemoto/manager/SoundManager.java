package com.pelvilia.game.doodlemoto.manager;

/**
 * Stand-in at the audio device: no sound files ship and the machines have no audio, so each call
 * prints one line to standard output.
 */
public class SoundManager {
    private static final SoundManager INSTANCE = new SoundManager();

    public static SoundManager getInstance() {
        return INSTANCE;
    }

    public void playSound(int id) {
        System.out.println("sound " + id);
    }

    public void resumeMusic() {
        System.out.println("music resumed");
    }
}
