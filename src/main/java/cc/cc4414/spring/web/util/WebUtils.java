/*
 * Streams an iterable of rows to an HTTP response as an Excel download, built with hutool's
 * ExcelWriter. exportXls and exportXlsx fix the format flag and delegate to export. The class
 * cannot be instantiated.
 */
package cc.cc4414.spring.web.util;

import cc.cc4414.spring.common.result.ResultException;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.URLUtil;
import cn.hutool.poi.excel.ExcelUtil;
import cn.hutool.poi.excel.ExcelWriter;

import java.io.IOException;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

public final class WebUtils {

    /**
     * The output stream is fetched before any header is set, so if it cannot be obtained the
     * method throws ResultException and no headers are written.
     */
    public static void export(Iterable<?> data, HttpServletResponse response, String name, boolean isXlsx) {
        ServletOutputStream outputStream;
        try {
            outputStream = response.getOutputStream();
        } catch (IOException e) {
            throw new ResultException("获取输出流失败！");
        }
        // Every character of the name is percent-encoded, so non-ASCII names fit in the header;
        // the extension is appended after encoding.
        name = URLUtil.encodeAll(name);
        if (isXlsx) {
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;charset=utf-8");
            response.setHeader("Content-Disposition", String.format("attachment;filename=%s.xlsx", name));
        } else {
            response.setContentType("application/vnd.ms-excel;charset=utf-8");
            response.setHeader("Content-Disposition", String.format("attachment;filename=%s.xls", name));
        }
        // The isXlsx flag selects the workbook format, which matches the content type and
        // extension chosen above.
        ExcelWriter writer = ExcelUtil.getWriter(isXlsx);
        writer.write(data);
        writer.flush(outputStream);
        writer.close();
        // The writer is flushed to the stream and closed before the servlet stream itself is
        // closed.
        IoUtil.close(outputStream);
    }

    public static void exportXls(Iterable<?> data, HttpServletResponse response, String name) {
        export(data, response, name, false);
    }

    public static void exportXlsx(Iterable<?> data, HttpServletResponse response, String name) {
        export(data, response, name, true);
    }

    private WebUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
