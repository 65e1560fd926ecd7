// Stand-in for the mall's utils module (not served by any registry): FreeMarker template to PDF.
package utils.pdf;

import com.openhtmltopdf.pdfboxout.PdfRendererBuilder;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringWriter;
import java.util.Map;

public class PDFUtils {

    /** A CJK font of Debian's fonts-droid-fallback, so that Chinese text is written as text. */
    public static final String CJK_FONT = "/usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf";
    /** The family name under which templates use that font. */
    public static final String CJK_FAMILY = "cjk";

    /**
     * Renders the template tplName of the classpath folder tplPath with the data and returns the
     * PDF bytes. The template must give well-formed XHTML; baseUri resolves its relative links.
     */
    public static byte[] generateToServletOutputStream(String tplPath, String tplName, String baseUri,
            Map<?, ?> data) throws Exception {
        Configuration configuration = new Configuration(Configuration.VERSION_2_3_23);
        configuration.setDefaultEncoding("UTF-8");
        configuration.setClassForTemplateLoading(PDFUtils.class, tplPath);
        Template template = configuration.getTemplate(tplName);
        StringWriter html = new StringWriter();
        template.process(data, html);

        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        PdfRendererBuilder builder = new PdfRendererBuilder();
        builder.useFastMode();
        builder.useFont(new File(CJK_FONT), CJK_FAMILY);
        builder.withHtmlContent(html.toString(), baseUri);
        builder.toStream(pdf);
        builder.run();
        return pdf.toByteArray();
    }
}
