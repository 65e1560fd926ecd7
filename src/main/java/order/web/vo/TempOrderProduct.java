/*
 * One product line of a temporary order: product and fashion IDs, an optional goods ID, a
 * quantity, and string-coded product and goods types.
 */
package order.web.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * The Swagger allowableValues are documentation only, so a value outside "1", "2" or "3" is not
 * rejected here, and counts is a nullable Integer. The accessories field has no Swagger annotation
 * but still gets Lombok accessors.
 */
@Data
@ApiModel(value = "TempOrderProduct", description = "临时订单创建请求实体")
public class TempOrderProduct implements Serializable {

	/**
	 * 产品ID
	 */
	@ApiModelProperty(value = "产品ID", required = true)
	private String productId;

	/**
	 * 产品规格ID
	 */
	@ApiModelProperty(value = "产品规格ID", required = true)
	private String productFashionId;

	/**
	 * 兼容旧数据，如果Fashion没有关联的Goods，就要多传此参数
	 */
	@ApiModelProperty(value = "兼容旧数据，如果Fashion没有关联的Goods，就要多传此参数", required = false)
	private String goodsId;

	/**
	 * 购买数量
	 */
	@ApiModelProperty(value = "购买数量", required = true)
	private Integer counts;

	/**
	 * 产品类型：1 -- 商品；2 -- 配件；3 -- 赠品
	 */
	@ApiModelProperty(value = "产品类型", notes = "取值说明：1 -- 商品|2 -- 配件|3 -- 赠品", allowableValues = "1,2,3", required = true)
	private String productType;

	/**
	 * 商品类型：1 -- 实物商品；2 -- 虚拟商品
	 */
	@ApiModelProperty(value = "商品类型", notes = "取值说明：1 -- 实物商品，2 -- 虚拟商品", allowableValues = "1,2", required = true)
	private String goodsType;

	/**
	 * 商品包含的配件
	 */
	List<TempOrderProduct> accessories;
}
