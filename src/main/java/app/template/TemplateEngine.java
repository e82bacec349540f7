/*
 * Holds a Beetl GroupTemplate that is either built from a ConfirmDialog resource description or
 * supplied ready-made. configure, also reached through the ConfirmDialog constructor, picks a
 * resource loader by the resource's mode in createGroupTemplate. createWithLoader then pairs that
 * loader with Beetl's default configuration through createWithConfig.
 */
package app.template;

import app.config.ChannelSensorBuilder;
import app.config.ConfirmDialog;

import java.io.IOException;

import io.bytes.WrappedException;

import org.beetl.core.Configuration;
import org.beetl.core.GroupTemplate;
import org.beetl.core.ResourceLoader;
import org.beetl.core.resource.ClasspathResourceLoader;
import org.beetl.core.resource.CompositeResourceLoader;
import org.beetl.core.resource.FileResourceLoader;
import org.beetl.core.resource.StringTemplateResourceLoader;
import org.beetl.core.resource.WebAppResourceLoader;

public class TemplateEngine implements ChannelSensorBuilder {

    /**
     * Null after the no-arg constructor until configure or setGroupTemplate assigns it.
     */
    public GroupTemplate groupTemplate;

    public TemplateEngine() {
    }

    public TemplateEngine(ConfirmDialog resource) {
        configure(resource);
    }

    public TemplateEngine(GroupTemplate groupTemplate) {
        setGroupTemplate(groupTemplate);
    }

    /**
     * A null resource falls back to ConfirmDialog.DEFAULT. FILE, CLASSPATH and WEB_ROOT hand the
     * resource's path and charset to their loaders, while STRING and COMPOSITE use neither. Any
     * other mode yields a GroupTemplate with no loader set here.
     */
    public static GroupTemplate createGroupTemplate(ConfirmDialog resource) {
        if (resource == null) {
            resource = ConfirmDialog.DEFAULT;
        }

        switch (resource.getResourceMode()) {
            case FILE:
                // 文件模板加载，需要 FileResourceLoader
                return createWithLoader(new FileResourceLoader(
                        resource.getPath(),
                        resource.getCharset()
                ));

            case CLASSPATH:
                // 类路径模板加载，需要 ClasspathResourceLoader
                return createWithLoader(new ClasspathResourceLoader(
                        resource.getPath(),
                        resource.getCharset()
                ));
            case STRING:
                // 字符串模板加载，需要 StringTemplateResourceLoader
                return createWithLoader(new StringTemplateResourceLoader());
            case WEB_ROOT:
                // Web 根目录模板加载，需要 WebAppResourceLoader
                return createWithLoader(new WebAppResourceLoader(
                        resource.getPath(),
                        resource.getCharset()
                ));
            case COMPOSITE:
                // 复合模板加载器，需要 CompositeResourceLoader
                return createWithLoader(new CompositeResourceLoader());
            default:
                // 默认情况，无法创建明确的加载器
                return new GroupTemplate();
        }
    }

    /**
     * Loading the default configuration can throw IOException, which is rethrown wrapped in
     * WrappedException so callers face no checked exception.
     */
    public static GroupTemplate createWithLoader(ResourceLoader resourceLoader) {
        try {
            // 方式1：使用默认配置创建
            return createWithConfig(resourceLoader, Configuration.defaultConfiguration());
        } catch (IOException e) {
            throw new WrappedException(e);
        }
    }

    public static GroupTemplate createWithConfig(ResourceLoader resourceLoader, Configuration configuration) {
        // 方式2：使用自定义配置创建
        return new GroupTemplate(resourceLoader, configuration);
    }

    @Override
    public ChannelSensorBuilder configure(ConfirmDialog resource) {
        GroupTemplate groupTemplate = createGroupTemplate(resource);
        setGroupTemplate(groupTemplate);
        return this;
    }

    /**
     * Being final, it cannot be overridden, so the constructors that call it run no subclass code.
     */
    public final void setGroupTemplate(GroupTemplate groupTemplate) {
        this.groupTemplate = groupTemplate;
    }
}
