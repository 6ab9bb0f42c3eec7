/*
 * Checks that each menu scene holds, as the user data of its only child, the name of the
 * node-graph file it was built from.
 */
package com.pelvilia.game.doodlemoto.scene;

import static org.junit.Assert.assertEquals;

import org.cocos2d.layers.CCScene;
import org.junit.Test;

public class ScenesTest {
    private static Object graphFile(CCScene scene) {
        // The scene must have exactly one child, the graph loaded from the file.
        assertEquals(1, scene.getChildren().size());
        return scene.getChildren().get(0).getUserData();
    }

    @Test
    public void eachMenuSceneHoldsTheNodeGraphOfItsFile() {
        assertEquals("gamemenu.ccb", graphFile(MenuScene.create()));
        assertEquals("gamekoption.ccb", graphFile(OptionScene.create()));
        assertEquals("gamehowplay.ccb", graphFile(HowToPlayScene.create()));
        assertEquals("stickselectland.ccb", graphFile(SelectLandScene.create()));
        assertEquals("gameshowland.ccb", graphFile(ShowLandScene.create()));
    }
}
