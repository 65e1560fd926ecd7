// Stand-in for the mall's global common module (not served by any registry): the result envelope
// of the batch-order pages.
package sinomall.global.common.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class BaseResponse implements Serializable {
    public static final String SUCCESS = "success";
    public static final String ERROR = "error";

    private String resultCode;
    private String resultMessage;
    private Object result;

    public BaseResponse(boolean success, String resultMessage) {
        this(success, resultMessage, null);
    }

    public BaseResponse(boolean success, String resultMessage, Object result) {
        this.resultCode = success ? SUCCESS : ERROR;
        this.resultMessage = resultMessage;
        this.result = result;
    }
}
