// Stand-in for the mall's utils module (not served by any registry): download file names.
package utils.file;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;

public class FileUtils {

    /**
     * A download file name that the requesting browser reads back as written: percent-encoded
     * UTF-8 for Internet Explorer and Edge, UTF-8 bytes read as ISO-8859-1 for the others.
     */
    public static String transCharacter(HttpServletRequest request, String fileName)
            throws UnsupportedEncodingException {
        String agent = request.getHeader("User-Agent");
        if (agent != null && (agent.contains("MSIE") || agent.contains("Trident") || agent.contains("Edge"))) {
            return URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
        }
        return new String(fileName.getBytes("UTF-8"), "ISO-8859-1");
    }
}
