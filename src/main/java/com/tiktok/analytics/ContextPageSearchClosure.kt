/*
 * Function object setting the stored search string on a Page builder, returning the builder.
 */
package com.tiktok.analytics

internal class ContextPageSearchClosure(private val search: String): ((ContextProtos.Page.Builder) -> ContextProtos.Page.Builder) {
    override fun invoke(it: ContextProtos.Page.Builder): ContextProtos.Page.Builder {
        return it.setSearch(this.search)
    }
}
