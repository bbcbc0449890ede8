// Stand-in for Minecraft's RegistryKey.
package net.minecraft;

public record class_5321(class_2960 registry, class_2960 value) {
    public static class_5321 method_29179(class_5321 registry, class_2960 value) { return new class_5321(registry.value, value); }

    static class_5321 ofRegistry(String path) {
        return new class_5321(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", path));
    }
}
