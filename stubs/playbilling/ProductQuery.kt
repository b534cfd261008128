// Stand-in for Google Play Billing: a product details query (QueryProductDetailsParams) and its
// builders, one QueryProduct (id and type) per product asked for.
package playbilling

class ProductQuery(builder: ProductQueryBuilder) {
    val productList: List<QueryProduct> = builder.productList.also {
        if (it.isEmpty()) throw IllegalArgumentException("Product list cannot be empty.")
    }
}

class ProductQueryBuilder {
    var productList: List<QueryProduct> = emptyList()

    fun setProductList(productList: List<QueryProduct>): ProductQueryBuilder = apply { this.productList = productList.toList() }
}

class QueryProduct(val productId: String, val productType: String)

class QueryProductBuilder {
    var productId: String? = null
    var productType: String? = null

    fun build(): QueryProduct = QueryProduct(
        productId ?: throw IllegalArgumentException("Product id must be provided."),
        productType ?: throw IllegalArgumentException("Product type must be provided.")
    )
}
