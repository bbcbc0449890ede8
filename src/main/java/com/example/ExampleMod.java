/*
 * Common entry point that registers the car entity, the spawn item, the sounds and the drive-input
 * packet at startup.
 */
package com.example;

import net.fabricmc.api.ModInitializer;

public class ExampleMod implements ModInitializer {

    @Override
    public void onInitialize() {
        ModEntities.init();
        ModItems.init();
        ModSounds.initialize();
        DriveInputPacket.register();
    }
}
