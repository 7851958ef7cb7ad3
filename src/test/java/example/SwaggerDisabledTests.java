/*
 * Boots the example with cc.swagger.enabled set to false and expects /v3/api-docs to answer 404.
 * It is the counterpart of the api-docs test, which runs with the default value of true.
 */
package example;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest(properties = "cc.swagger.enabled=false")
@AutoConfigureMockMvc
class SwaggerDisabledTests {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void apiDocsAreGoneWhenDisabled() throws Exception {
        mockMvc.perform(get("/v3/api-docs")).andExpect(status().isNotFound());
    }
}
