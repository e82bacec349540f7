/*
 * Looks up annotations on a reflected element, including ones reached through meta-annotations, by
 * wrapping the element in an InheritedAnnotations view that skips a fixed set of JDK annotations.
 * Each lookup builds a fresh wrapper unless the element already is one, so each call rescans the
 * element, and a null element yields null.
 */
package app.annotation;

import collection.CollectionUtils;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;
import java.lang.reflect.AnnotatedElement;
import java.util.Set;

/** 注解工具：查找注解（含元注解），跳过 JDK 自带的注解 */
public class AnnotationUtils {


    /**
     * Only these seven types count as JDK annotations; others such as FunctionalInterface are
     * scanned like user annotations. The Object[] cast passes the array as the varargs elements.
     */
    public static final Set KNOWN_JDK_ANNOTATIONS = CollectionUtils.newHashSet((Object[]) new Class[]{
            Target.class,
            Retention.class,
            Inherited.class,
            Documented.class,
            SuppressWarnings.class,
            Override.class,
            Deprecated.class
    });

    public static boolean isJdkAnnotation(Class annotationType) {
        return KNOWN_JDK_ANNOTATIONS.contains(annotationType);
    }

    public static boolean isNonJdkAnnotation(Class annotationType) {
        return !isJdkAnnotation(annotationType);
    }

    public static Annotation getAnnotation(AnnotatedElement element, Class type) {
        return element == null ? null : wrap(element).getAnnotation(type);
    }

    public static boolean hasAnnotation(AnnotatedElement annotatedElement,
                                        Class annotationType) {
        Annotation annotation = getAnnotation(annotatedElement, annotationType);
        return annotation != null;
    }

    public static InheritedAnnotations wrap(AnnotatedElement element) {
        if (element instanceof InheritedAnnotations) {
            return (InheritedAnnotations) element;
        }
        return new InheritedAnnotations(element);
    }
}
