// Stand-in for the mall's global common module (not served by any registry): the result envelope
// of the web API.
package sinomall.global.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class WebResponse<T> implements Serializable {
    private Boolean success;
    private String errorCode;
    private String message;
    private T data;

    public static <T> WebResponse<T> SUCCESS(T data) {
        WebResponse<T> response = new WebResponse<T>();
        response.setSuccess(true);
        response.setData(data);
        return response;
    }

    public static <T> WebResponse<T> ERROR(String errorCode, String message) {
        WebResponse<T> response = new WebResponse<T>();
        response.setSuccess(false);
        response.setErrorCode(errorCode);
        response.setMessage(message);
        return response;
    }
}
