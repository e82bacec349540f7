/*
 * Builds two maps from annotation type to annotation instance for one element at construction: its
 * declared annotations and all visible ones. Each map is widened with meta-annotations found by
 * walking annotation types recursively. JDK annotations listed in AnnotationUtils are neither
 * stored nor walked, and an optional predicate decides which found annotations are stored. The
 * AnnotatedElement methods answer only from these maps, so the view reflects the element as it was
 * when scanned.
 */
package app.annotation;

import cn.hutool.core.map.TableMap;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Predicate;

/** 把元素上的注解及其元注解展开合并，可按 filter 过滤 */
public class InheritedAnnotations implements AnnotatedElement, Serializable {
    /**
     * Null means every non-JDK annotation is stored.
     */
    public final Predicate filter;
    public Map declaredByType;                 // 声明的
    public Map annotationsByType;              //包含父级

    public InheritedAnnotations(AnnotatedElement element) {
        this(element, null);
    }

    public InheritedAnnotations(AnnotatedElement annotatedElement, Predicate<Annotation> filter) {
        this.filter = filter;
        scan(annotatedElement);
    }

    public final void scan(AnnotatedElement element) {
        Annotation[] declaredAnnotations = element.getDeclaredAnnotations();
        declaredByType = new TableMap();
        scanDeclared(declaredAnnotations);

        Annotation[] annotations = element.getAnnotations();
        // When the element has nothing beyond its declared annotations, as with a method or a
        // class with none inherited, both maps are the same object, so declared and full lookups
        // agree.
        if (Arrays.equals(declaredAnnotations, annotations)) {
            annotationsByType = declaredByType;
        } else {
            annotationsByType = new TableMap();
            scanInherited(annotations);
        }
    }

    public final void scanInherited(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            Class annotationType = annotation.annotationType();

            if (AnnotationUtils.isJdkAnnotation(annotationType)) {
                continue;
            }

            // A type already stored is skipped, so the first instance found wins; with @A on the
            // element and @Marker on A, the map holds A, then the Marker taken from A's
            // declaration.
            if (annotationsByType.containsKey(annotationType)) {
                continue;
            }

            if (matchesFilter(annotation)) {
                annotationsByType.put(annotationType, annotation);
            }
            // Meta-annotations are walked even when the filter rejected this annotation, so a
            // rejected annotation still contributes its meta-annotations.
            scanInherited(annotationType.getAnnotations());
        }
    }

    public final void scanDeclared(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            Class annotationType = annotation.annotationType();

            if (AnnotationUtils.isJdkAnnotation(annotationType)) {
                continue;
            }

            if (declaredByType.containsKey(annotationType)) {
                continue;
            }

            if (matchesFilter(annotation)) {
                declaredByType.put(annotationType, annotation);
            }
            scanDeclared(annotationType.getDeclaredAnnotations());
        }
    }

    public final boolean matchesFilter(Annotation annotation) {
        if (filter != null) {
            return filter.test(annotation);
        }
        return true;
    }

    @Override
    public Annotation getAnnotation(Class exceptAnnotationType) {
        Annotation annotation = (Annotation) annotationsByType.get(exceptAnnotationType);
        return annotation == null ? null : annotation;
    }

    @Override
    public Annotation[] getAnnotations() {
        return (Annotation[]) annotationsByType.values().toArray(new Annotation[]{});

    }

    @Override
    public Annotation[] getDeclaredAnnotations() {
        return (Annotation[]) declaredByType.values().toArray(new Annotation[0]);
    }

    @Override
    public boolean isAnnotationPresent(Class exceptAnnotationType) {
        return annotationsByType.containsKey(exceptAnnotationType);
    }

}
