<html>
<head>
<meta charset="UTF-8"/>
<style>
body { font-family: cjk; font-size: 12px; }
table { width: 100%; border-collapse: collapse; }
td, th { border: 1px solid #000; padding: 4px; }
</style>
</head>
<body>
<h2>集团集采网上商城协议供货交易协议</h2>
<p>订单号：${order.tmpOrderNo!}</p>
<p>甲方（采购方）：${(coreCompany.name)!}</p>
<p>乙方（供货方）：${storeName!}</p>
<table>
<tr><th>商品编码</th><th>商品名称</th><th>单价</th><th>数量</th></tr>
<#list orderItems as item>
<tr><td>${item.sku!}</td><td>${item.goodsName!}</td><td>${item.price?string("0.00")}</td><td>${item.count}</td></tr>
</#list>
</table>
<p>合计：${order.sumPrice?string("0.00")}元（大写：${chinaMoney}）</p>
<p>运费：${freight?string("0.00")}元</p>
<p>收货地址：${(address.name)!} ${(address.mobile)!} ${(address.address)!}</p>
</body>
</html>
