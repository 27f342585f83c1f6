/*
 * Content module configuration: the shared module config plus a public version field, built
 * through a nested builder that passes itself as GenericBuilder's type argument.
 */
package com.zensavo.mod.content.api;

import com.zensavo.modcore.GSModuleConfig;

public class ContentModuleConfig extends GSModuleConfig {

    public long version;

    public ContentModuleConfig(GenericBuilder builder) {
        super(builder);
    }

    public static class ContentBuilder extends GSModuleConfig.GenericBuilder<ContentBuilder> {

        public ContentBuilder(String baseUrl, String appName, String builtCode, String brand) {
            super(baseUrl, appName, builtCode, brand);
        }
    }
}
