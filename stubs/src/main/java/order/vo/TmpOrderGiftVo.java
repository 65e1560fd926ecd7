// Stand-in for the mall's order API module (not served by any registry): a DTO with the members order.web uses.
package order.vo;

import java.io.Serializable;
import lombok.Data;

@Data
public class TmpOrderGiftVo implements Serializable {
}
