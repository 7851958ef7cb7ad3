/*
 * Supplies the configuration classes for an ImportSelector: it scans the cc.cc4414.spring.web
 * package and its subpackages on the classpath and returns the class name of each type annotated
 * with WebAnnotation, so Spring imports exactly those.
 */
package cc.cc4414.spring.web;

import cc.cc4414.spring.web.core.WebAnnotation;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.context.annotation.ImportSelector;
import org.springframework.core.type.AnnotationMetadata;
import org.springframework.core.type.filter.AnnotationTypeFilter;

/**
 * Selects every type under cc.cc4414.spring.web that carries {@link WebAnnotation}.
 */
public class CcAutoConfigurationImportSelector implements ImportSelector {

    @Override
    public String[] selectImports(AnnotationMetadata importingClassMetadata) {
        // Passing false drops the default filters (such as the one for @Component), so only the
        // WebAnnotation filter below decides what is picked.
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
        scanner.addIncludeFilter(new AnnotationTypeFilter(WebAnnotation.class));
        return scanner.findCandidateComponents("cc.cc4414.spring.web").stream()
                .map(BeanDefinition::getBeanClassName)
                .toArray(String[]::new);
    }
}
