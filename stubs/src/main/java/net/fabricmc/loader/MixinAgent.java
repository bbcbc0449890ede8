// Stand-in for Fabric Loader's mixin start: a java agent that applies the mixin configs fabric.mod.json names.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import java.io.PrintStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Installs mixins through a java agent on classes from the system class loader, where Fabric
 * Loader transforms classes in its own class loader; here the side is always set to client.
 */
public class MixinAgent {
    public static void premain(String args, Instrumentation instrumentation) {
        PrintStream out = System.out;
        System.setOut(System.err);
        try {
            MixinBootstrap.init();
            for (JsonElement config : StandInLoader.modJson().getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            AgentService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
            IMixinTransformer transformer = AgentService.transformerFactory.createTransformer();
            instrumentation.addTransformer(new ClassFileTransformer() {
                @Override
                public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                    if (loader != ClassLoader.getSystemClassLoader() || name.startsWith("org/spongepowered/")
                            || name.startsWith("org/objectweb/") || name.startsWith("net/fabricmc/loader/")) return null;
                    try {
                        String className = name.replace('/', '.');
                        return transformer.transformClassBytes(className, className, bytes);
                    } catch (Throwable t) {
                        t.printStackTrace();
                        return null;
                    }
                }
            });
        } finally {
            System.setOut(out);
        }
    }
}
