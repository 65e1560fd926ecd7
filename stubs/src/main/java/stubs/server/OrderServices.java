// Stand-in backend server (not the mall's): the order and cart services (temp orders, their
// stock and price, carts, freight, order submission) over the seed data in memory.
package stubs.server;

import static stubs.server.StubData.first;
import static stubs.server.StubData.same;

import cart.api.CartApi;
import cart.api.OrderMainApi;
import cart.api.dto.cart.CartDto;
import cart.api.vo.TempOrderStoreVo;
import goods.dto.product.ProductDto;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import member.api.dto.shop.MemberAddressDto;
import order.api.OrderApi;
import order.exceptions.IllegalAreaCodeException;
import order.exceptions.temporder.TempOrderCreateException;
import order.exceptions.temporder.TempOrderCreateException.Code;
import order.vo.GoodsInfoVo;
import order.vo.TempOrderCreateRequest;
import order.vo.TempOrderItemVo;
import order.vo.TempOrderVo;
import order.vo.response.OrderItemPrice;
import order.vo.response.OrderItemStock;
import order.vo.response.OrderPrice;
import order.vo.response.OrderStock;
import store.api.dto.modeldto.core.StoreDto;

public class OrderServices {

    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    /** A new order number: the prefix, the time to the second and a sequence. */
    static String newNumber(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", SEQUENCE.incrementAndGet() % 10000);
    }

    static BigDecimal zero() {
        return BigDecimal.ZERO.setScale(2);
    }

    static int count(Integer count) {
        return count == null ? 0 : count;
    }

    public static class Order implements OrderApi {
        private final StubData data;

        public Order(StubData data) {
            this.data = data;
        }

        /** Resolves, prices and checks each goods line, and groups the lines by store into sub-orders. */
        public TempOrderVo newTempOrder(TempOrderCreateRequest request) {
            if (request.getGoodsInfoVos() == null || request.getGoodsInfoVos().isEmpty()) {
                throw new TempOrderCreateException(Code.NO_GOODS, "没有商品");
            }
            String province = data.province(request.getProvinceCode());
            if (province == null) {
                throw new TempOrderCreateException(Code.ILLEGAL_AREA, "地区编码不正确: " + request.getProvinceCode());
            }
            Map<ProductDto, Integer> demand = new LinkedHashMap<>();
            List<TempOrderItemVo> items = new ArrayList<>();
            for (GoodsInfoVo goods : request.getGoodsInfoVos()) {
                items.add(item(goods, 1, demand));
            }
            demand.forEach((product, need) -> {
                if (!Boolean.TRUE.equals(product.getOnSale())) {
                    throw new TempOrderCreateException(Code.NO_STOCK, "商品已下架: " + product.getSku());
                }
                if (data.stock(product.getId(), province) < need) {
                    throw new TempOrderCreateException(Code.NO_STOCK, "商品库存不足: " + product.getSku());
                }
            });

            TempOrderVo order = newOrder(newNumber("T"), request);
            order.setOrderItems(items);
            Map<String, List<TempOrderItemVo>> byStore = new LinkedHashMap<>();
            items.forEach(item -> byStore.computeIfAbsent(item.getStoreId(), k -> new ArrayList<>()).add(item));
            List<TempOrderVo> subOrders = new ArrayList<>();
            BigDecimal freight = zero();
            for (Map.Entry<String, List<TempOrderItemVo>> entry : byStore.entrySet()) {
                TempOrderVo sub = newOrder(order.getTmpOrderNo() + "-" + (subOrders.size() + 1), request);
                StoreDto store = data.store(entry.getKey());
                sub.setStoreId(entry.getKey());
                sub.setStoreCode(store == null ? null : store.getStoreExt().getCode());
                sub.setStoreType(store == null ? null : store.getStoreExt().getType());
                sub.setOrderItems(entry.getValue());
                price(sub, data.freight(entry.getKey(), amount(entry.getValue())));
                subOrders.add(sub);
                freight = freight.add(sub.getSumShippingFee());
            }
            order.setSubOrders(subOrders);
            price(order, freight);
            return order;
        }

        /** On sale and stock of each line (accessories for parent count times their count) in the order's province. */
        public OrderStock tempOrderStock(TempOrderVo tempOrder) {
            String province = province(tempOrder);
            OrderStock stock = stock(items(tempOrder), province);
            if (tempOrder.getSubOrders() != null && !tempOrder.getSubOrders().isEmpty()) {
                List<OrderStock> subStocks = new ArrayList<>();
                for (TempOrderVo sub : tempOrder.getSubOrders()) {
                    OrderStock subStock = stock(sub.getOrderItems(), province);
                    stock.setHasNoStock(stock.getHasNoStock() || subStock.getHasNoStock());
                    subStocks.add(subStock);
                }
                stock.setSubOrderStock(subStocks);
            }
            return stock;
        }

        /** Current prices of the lines, freight per sub-order (or per store) and the totals. */
        public OrderPrice tempOrderPrice(TempOrderVo tempOrder) {
            province(tempOrder);
            List<TempOrderVo> groups = tempOrder.getSubOrders();
            if (groups == null || groups.isEmpty()) {
                groups = byStore(tempOrder);
            }
            OrderPrice total = new OrderPrice();
            total.setOrderNo(tempOrder.getTmpOrderNo());
            total.setOrderPrice(zero());
            total.setFreight(zero());
            total.setSubOrderPrices(new ArrayList<>());
            for (TempOrderVo group : groups) {
                List<TempOrderItemVo> items = group.getOrderItems() == null ? new ArrayList<>() : group.getOrderItems();
                String storeId = group.getStoreId() != null || items.isEmpty() ? group.getStoreId() : items.get(0).getStoreId();
                OrderPrice price = new OrderPrice();
                price.setOrderNo(group.getTmpOrderNo());
                price.setOrderItemPrices(itemPrices(items, 1, new ArrayList<>()));
                price.setOrderPrice(price.getOrderItemPrices().stream().map(OrderItemPrice::getSumSalesPrice).reduce(zero(), BigDecimal::add));
                price.setFreight(data.freight(storeId, price.getOrderPrice()));
                price.setSalesPrice(price.getOrderPrice().add(price.getFreight()));
                total.getSubOrderPrices().add(price);
                total.setOrderPrice(total.getOrderPrice().add(price.getOrderPrice()));
                total.setFreight(total.getFreight().add(price.getFreight()));
            }
            total.setSalesPrice(total.getOrderPrice().add(total.getFreight()));
            total.setOrderItemPrices(itemPrices(items(tempOrder), 1, new ArrayList<>()));
            return total;
        }

        private TempOrderItemVo item(GoodsInfoVo goods, int multiplier, Map<ProductDto, Integer> demand) {
            ProductDto product = data.productByFashionId(goods.getProductFashionId());
            if (product == null) {
                throw new TempOrderCreateException(Code.NO_GOODS, "商品不存在: " + goods.getProductFashionId());
            }
            if (count(goods.getCount()) < 1) {
                throw new TempOrderCreateException(Code.NO_GOODS, "商品数量不正确: " + product.getSku());
            }
            int quantity = multiplier * goods.getCount();
            demand.merge(product, quantity, Integer::sum);
            TempOrderItemVo item = new TempOrderItemVo();
            item.setProductId(product.getId());
            item.setProductFashionId(product.getFashionId());
            item.setGoodsId(product.getGoodsId());
            item.setSku(product.getSku());
            item.setGoodsName(product.getName());
            item.setStoreId(product.getStoreId());
            item.setCount(goods.getCount());
            item.setSalePrice(product.getSalePrice());
            item.setSumPrice(product.getSalePrice().multiply(BigDecimal.valueOf(quantity)));
            if (goods.getChildren() != null && !goods.getChildren().isEmpty()) {
                List<TempOrderItemVo> children = new ArrayList<>();
                for (GoodsInfoVo child : goods.getChildren()) {
                    children.add(item(child, quantity, demand));
                }
                item.setChildren(children);
            }
            return item;
        }

        /** A line's amount with its accessories. */
        private BigDecimal amount(List<TempOrderItemVo> items) {
            BigDecimal amount = zero();
            for (TempOrderItemVo item : items) {
                amount = amount.add(item.getSumPrice());
                if (item.getChildren() != null) {
                    amount = amount.add(amount(item.getChildren()));
                }
            }
            return amount;
        }

        private TempOrderVo newOrder(String number, TempOrderCreateRequest request) {
            TempOrderVo order = new TempOrderVo();
            order.setTmpOrderNo(number);
            order.setUserId(request.getUserId());
            order.setMemberId(request.getMemberId());
            order.setOrganizationCode(request.getOrganizationCode());
            String[] codes = {request.getTownCode(), request.getCountyCode(), request.getCityCode(), request.getProvinceCode()};
            for (int i = 0; order.getAreaCode() == null && i < codes.length; i++) {
                order.setAreaCode(codes[i]);
            }
            order.setCreateTime(new Date());
            return order;
        }

        private void price(TempOrderVo order, BigDecimal freight) {
            order.setSumPrice(amount(order.getOrderItems()));
            order.setSumShippingFee(freight);
            order.setIsFreeShippingFee(freight.signum() == 0);
            order.setNeedPayPrice(order.getSumPrice().add(freight));
        }

        /** The order's province from its area code (or the first of its area code list). */
        private String province(TempOrderVo order) {
            String code = order.getAreaCode();
            if (code == null && order.getAreaCodeList() != null && !order.getAreaCodeList().isEmpty()) {
                code = order.getAreaCodeList().get(0);
            }
            String province = data.province(code);
            if (province == null) {
                throw new IllegalAreaCodeException("地区编码不正确: " + code);
            }
            return province;
        }

        /** The order's lines, or its sub-orders' lines when it has none of its own. */
        private List<TempOrderItemVo> items(TempOrderVo order) {
            List<TempOrderItemVo> items = new ArrayList<>();
            if (order.getOrderItems() != null && !order.getOrderItems().isEmpty()) {
                items.addAll(order.getOrderItems());
            } else if (order.getSubOrders() != null) {
                order.getSubOrders().stream().filter(sub -> sub.getOrderItems() != null)
                        .forEach(sub -> items.addAll(sub.getOrderItems()));
            }
            return items;
        }

        private List<TempOrderVo> byStore(TempOrderVo order) {
            Map<String, TempOrderVo> groups = new LinkedHashMap<>();
            for (TempOrderItemVo item : items(order)) {
                ProductDto product = product(item);
                String storeId = item.getStoreId() != null || product == null ? item.getStoreId() : product.getStoreId();
                TempOrderVo group = groups.computeIfAbsent(storeId, k -> new TempOrderVo());
                group.setTmpOrderNo(order.getTmpOrderNo());
                group.setStoreId(storeId);
                if (group.getOrderItems() == null) {
                    group.setOrderItems(new ArrayList<>());
                }
                group.getOrderItems().add(item);
            }
            return new ArrayList<>(groups.values());
        }

        private ProductDto product(TempOrderItemVo item) {
            ProductDto product = data.productByFashionId(item.getProductFashionId());
            return product != null ? product : data.productById(item.getProductId());
        }

        private OrderStock stock(List<TempOrderItemVo> items, String province) {
            OrderStock stock = new OrderStock();
            stock.setItemStocks(new ArrayList<>());
            stock.setHasNoStock(false);
            addStocks(stock, items, 1, province);
            return stock;
        }

        private void addStocks(OrderStock stock, List<TempOrderItemVo> items, int multiplier, String province) {
            for (TempOrderItemVo item : items == null ? new ArrayList<TempOrderItemVo>() : items) {
                ProductDto product = product(item);
                int quantity = multiplier * count(item.getCount());
                boolean onSale = product != null && Boolean.TRUE.equals(product.getOnSale());
                long stockCount = product == null ? 0 : data.stock(product.getId(), province);
                OrderItemStock itemStock = new OrderItemStock();
                itemStock.setFashionId(item.getProductFashionId());
                itemStock.setSku(product == null ? item.getSku() : product.getSku());
                itemStock.setOnSale(onSale);
                itemStock.setStockCount(stockCount);
                itemStock.setStockFlag(stockCount >= quantity ? "1" : "0");
                itemStock.setNotsaleReason(onSale ? null : "1");
                stock.getItemStocks().add(itemStock);
                if (!onSale || stockCount < quantity) {
                    stock.setHasNoStock(true);
                }
                addStocks(stock, item.getChildren(), quantity, province);
            }
        }

        private List<OrderItemPrice> itemPrices(List<TempOrderItemVo> items, int multiplier, List<OrderItemPrice> prices) {
            for (TempOrderItemVo item : items == null ? new ArrayList<TempOrderItemVo>() : items) {
                ProductDto product = product(item);
                BigDecimal unit = product != null ? product.getSalePrice() : item.getSalePrice() != null ? item.getSalePrice() : zero();
                int quantity = multiplier * count(item.getCount());
                OrderItemPrice price = new OrderItemPrice();
                price.setFashionId(item.getProductFashionId());
                price.setCount(quantity);
                price.setSalesPrice(unit);
                price.setSumSalesPrice(unit.multiply(BigDecimal.valueOf(quantity)));
                prices.add(price);
                itemPrices(item.getChildren(), quantity, prices);
            }
            return prices;
        }
    }

    public static class Cart implements CartApi {
        private final StubData data;

        public Cart(StubData data) {
            this.data = data;
        }

        /** The user's cart as kept, deleted items with their flag; null when the user has none. */
        public CartDto getUserCart(String userId, boolean withDeleted) {
            return first(data.carts, c -> same(c.getUserId(), userId));
        }
    }

    public static class OrderMain implements OrderMainApi {
        private final StubData data;

        public OrderMain(StubData data) {
            this.data = data;
        }

        /** The store's freight rule applied to the items' amount (price times count). */
        public BigDecimal queryShippingFee(String storeId, List<cart.api.vo.TempOrderItemVo> items, String memberAddressId) {
            if (data.store(storeId) == null) {
                throw new RuntimeException("店铺不存在: " + storeId);
            }
            BigDecimal amount = zero();
            for (cart.api.vo.TempOrderItemVo item : items == null ? new ArrayList<cart.api.vo.TempOrderItemVo>() : items) {
                ProductDto product = data.productById(item.getProductId());
                BigDecimal price = item.getPrice() != null ? item.getPrice() : product != null ? product.getSalePrice() : zero();
                amount = amount.add(price.multiply(BigDecimal.valueOf(count(item.getCount()))));
            }
            return data.freight(storeId, amount);
        }

        /** Takes the stock of every item in the province of the order's address and answers a new order number. */
        public String submitOrder(cart.api.vo.TempOrderVo tempOrder) {
            synchronized (data) {
                MemberAddressDto address = first(data.addresses, a -> same(a.getId(), tempOrder.getMemberAddrId()));
                String province = address == null ? null : data.province(address.getProvinceCode());
                if (province == null) {
                    throw new RuntimeException("收货地址不正确: " + tempOrder.getMemberAddrId());
                }
                Map<ProductDto, Integer> demand = new LinkedHashMap<>();
                for (TempOrderStoreVo store : tempOrder.getStoreList() == null ? new ArrayList<TempOrderStoreVo>() : tempOrder.getStoreList()) {
                    for (cart.api.vo.TempOrderItemVo item : store.getOrderItems() == null ? new ArrayList<cart.api.vo.TempOrderItemVo>() : store.getOrderItems()) {
                        ProductDto product = item.getProductId() != null ? data.productById(item.getProductId())
                                : first(data.products, p -> same(p.getStoreId(), store.getStoreId()) && same(p.getSku(), item.getSku()));
                        if (product == null || !Boolean.TRUE.equals(product.getOnSale()) || count(item.getCount()) < 1) {
                            throw new RuntimeException("商品不可购买: " + item.getSku());
                        }
                        demand.merge(product, item.getCount(), Integer::sum);
                    }
                }
                if (demand.isEmpty()) {
                    throw new RuntimeException("没有商品");
                }
                demand.forEach((product, need) -> {
                    if (data.stock(product.getId(), province) < need) {
                        throw new RuntimeException("商品库存不足: " + product.getSku());
                    }
                });
                demand.forEach((product, need) -> data.stockEntry(product.getId(), province).count -= need);
                return newNumber("MO");
            }
        }
    }
}
