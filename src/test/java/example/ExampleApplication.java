/*
 * Boots a Spring Boot application with one POST endpoint that takes a JSON array of row maps and
 * streams it back as a spreadsheet download through WebUtils, naming the file from the request.
 */
package example;

import cc.cc4414.spring.web.util.WebUtils;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The README's example; it reaches the library only through the auto-configuration.
 */
@RestController
@SpringBootApplication
public class ExampleApplication {

    @PostMapping("/export")
    public void export(@RequestBody List<Map<String, Object>> rows, @RequestParam String name,
                       @RequestParam(defaultValue = "true") boolean xlsx, HttpServletResponse response) {
        // The xlsx parameter defaults to true, so leaving it out gives the .xlsx path; the tests
        // expect xlsx=false to send the .xls content type and extension.
        if (xlsx) {
            WebUtils.exportXlsx(rows, response, name);
        } else {
            WebUtils.exportXls(rows, response, name);
        }
    }

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
