// Stand-in for Stetho (com.facebook.stetho:stetho), the debugging bridge from an app to a
// desktop browser's developer tools. Not rebuilt: initialize() records what was enabled.
package com.facebook.stetho;

import android.content.Context;

public class Stetho {
    public static Initializer initialized;

    public static InitializerBuilder newInitializerBuilder(Context context) {
        return new InitializerBuilder(context);
    }

    public static InspectorModulesProvider defaultInspectorModulesProvider(Context context) {
        return new InspectorModulesProvider();
    }

    public static DumperPluginsProvider defaultDumperPluginsProvider(Context context) {
        return new DumperPluginsProvider();
    }

    public static void initialize(Initializer initializer) {
        initialized = initializer;
    }

    public static class InspectorModulesProvider {
    }

    public static class DumperPluginsProvider {
    }

    public static class Initializer {
        public final Context context;
        public final InspectorModulesProvider inspectorModules;
        public final DumperPluginsProvider dumperPlugins;

        Initializer(InitializerBuilder builder) {
            this.context = builder.context;
            this.inspectorModules = builder.inspectorModules;
            this.dumperPlugins = builder.dumperPlugins;
        }
    }

    public static class InitializerBuilder {
        final Context context;
        InspectorModulesProvider inspectorModules;
        DumperPluginsProvider dumperPlugins;

        InitializerBuilder(Context context) {
            this.context = context;
        }

        public InitializerBuilder enableWebKitInspector(InspectorModulesProvider provider) {
            this.inspectorModules = provider;
            return this;
        }

        public InitializerBuilder enableDumpapp(DumperPluginsProvider provider) {
            this.dumperPlugins = provider;
            return this;
        }

        public Initializer build() {
            return new Initializer(this);
        }
    }
}
