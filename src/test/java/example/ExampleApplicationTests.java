/*
 * Starts the whole example application behind MockMvc and checks three things: the served OpenAPI
 * document, the headers and readable body of an export in both formats, and the failure of an
 * export when the response's output stream cannot be obtained.
 */
package example;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.hamcrest.Matchers.contains;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cc.cc4414.spring.common.result.ResultException;
import cc.cc4414.spring.web.util.WebUtils;

import cn.hutool.poi.excel.ExcelUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class ExampleApplicationTests {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void apiDocsCarryTheSchemeTheInnerHeaderAndTheGlobalScope() throws Exception {
        // Applying .* to an object yields its values in document order, and contains requires
        // exactly those values in that order. The parameter check expects an optional header named
        // Inner on /export, although the controller declares no such parameter.
        mockMvc.perform(get("/v3/api-docs"))
                .andExpect(jsonPath("$.components.securitySchemes.Authorization.*")
                        .value(contains("apiKey", "Authorization", "header")))
                .andExpect(jsonPath("$.paths./export.post.parameters[0].*")
                        .value(contains("Inner", "header", "内部请求", false)))
                .andExpect(jsonPath("$.paths./export.post.security[0].Authorization").value(contains("global")));
    }

    @Test
    void exportStreamsXlsxOrXlsWithThePercentEncodedName() throws Exception {
        exportReadsBack("true", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;charset=utf-8", ".xlsx");
        exportReadsBack("false", "application/vnd.ms-excel;charset=utf-8", ".xls");
    }

    private void exportReadsBack(String xlsx, String contentType, String extension) throws Exception {
        // The name holds non-ASCII characters and a space. The expected Content-Disposition is its
        // UTF-8 percent-encoding with the space written as %20, so an encoder that emits '+' for a
        // space would fail this check.
        byte[] body = mockMvc.perform(post("/export").param("name", "报表 一").param("xlsx", xlsx)
                        .contentType(MediaType.APPLICATION_JSON).content("[{\"a\":\"x\",\"b\":1},{\"a\":\"y\",\"b\":2}]"))
                .andExpect(header().string("Content-Type", contentType))
                .andExpect(header().string("Content-Disposition", "attachment;filename=%E6%8A%A5%E8%A1%A8%20%E4%B8%80" + extension))
                .andReturn().getResponse().getContentAsByteArray();
        // The reader returns the header row and then one list per data row. The numeric cells come
        // back as Long, so the JSON integers 1 and 2 must survive the round trip as whole numbers.
        assertThat(ExcelUtil.getReader(new ByteArrayInputStream(body)).read()).isEqualTo(Arrays.asList(
                Arrays.asList("a", "b"), Arrays.asList("x", 1L), Arrays.asList("y", 2L)));
    }

    @Test
    void exportFailsWhenTheOutputStreamCannotBeHad() throws IOException {
        HttpServletResponse response = mock(HttpServletResponse.class);
        // Stubbing getOutputStream to throw requires that exportXlsx report the IOException as a
        // ResultException with that exact message. The empty row list means nothing but the stream
        // can cause the failure.
        when(response.getOutputStream()).thenThrow(new IOException());
        assertThatThrownBy(() -> WebUtils.exportXlsx(Collections.emptyList(), response, "x"))
                .isInstanceOf(ResultException.class)
                .hasMessage("获取输出流失败！");
    }
}
