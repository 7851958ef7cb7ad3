/*
 * Enables springfox OpenAPI documentation and imports whatever configuration
 * CcAutoConfigurationImportSelector selects.
 */
package cc.cc4414.spring.web;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

import springfox.documentation.oas.annotations.EnableOpenApi;

@EnableOpenApi
@Configuration
@Import(CcAutoConfigurationImportSelector.class)
public class CcAutoConfiguration {
}
