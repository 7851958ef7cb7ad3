/*
 * Registers one springfox Docket that describes the API as OpenAPI 3.0. The Docket is switched on
 * or off by SwaggerProperties. It adds an optional "Inner" header to every operation and declares
 * an "Authorization" header API key. A security context built by defaultAuth applies that key to
 * operations in the global scope.
 */
package cc.cc4414.spring.web.swagger;

import cc.cc4414.spring.web.core.WebAnnotation;

import java.util.Collections;
import java.util.List;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.RequestParameterBuilder;
import springfox.documentation.service.ApiKey;
import springfox.documentation.service.AuthorizationScope;
import springfox.documentation.service.ParameterType;
import springfox.documentation.service.RequestParameter;
import springfox.documentation.service.SecurityReference;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spi.service.contexts.SecurityContext;
import springfox.documentation.spring.web.plugins.Docket;

@WebAnnotation
@Configuration
public class SwaggerConfig {

    /**
     * Injected through the constructor; the api method reads only its enabled flag.
     */
    private final SwaggerProperties swaggerProperties;

    @Bean
    public Docket api() {
        // Built with required(false) so that operations still validate when the Inner header is
        // absent.
        RequestParameter innerParameter = new RequestParameterBuilder()
                .name("Inner")
                .description("内部请求")
                .in(ParameterType.HEADER)
                .required(false)
                .build();
        // When the enabled flag is false, the Docket is still created but produces no
        // documentation.
        return new Docket(DocumentationType.OAS_30)
                .enable(swaggerProperties.isEnabled())
                .globalRequestParameters(Collections.singletonList(innerParameter))
                .securitySchemes(Collections.singletonList(new ApiKey(
                        "Authorization",
                        "Authorization",
                        ParameterType.HEADER.getIn()
                )))
                .securityContexts(Collections.singletonList(SecurityContext.builder()
                        .securityReferences(defaultAuth())
                        .build()));
    }

    /**
     * The reference name must equal the ApiKey name declared in api, which is "Authorization", or
     * the security context points at no scheme.
     */
    List<SecurityReference> defaultAuth() {
        return Collections.singletonList(SecurityReference.builder()
                .reference("Authorization")
                .scopes(new AuthorizationScope[]{new AuthorizationScope("global", "全局")})
                .build());
    }

    /**
     * Constructor injection lets the final field be set exactly once.
     */
    public SwaggerConfig(final SwaggerProperties swaggerProperties) {
        this.swaggerProperties = swaggerProperties;
    }
}
