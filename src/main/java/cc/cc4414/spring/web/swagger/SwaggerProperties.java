package cc.cc4414.spring.web.swagger;

import cc.cc4414.spring.web.core.WebAnnotation;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Bound from cc.swagger.*; enabled turns the OpenAPI docs on or off.
 */
@WebAnnotation
@ConfigurationProperties(prefix = "cc.swagger")
public class SwaggerProperties {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
}
