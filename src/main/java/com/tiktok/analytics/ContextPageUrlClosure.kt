/*
 * Function object setting the stored url string on a Page builder, returning the builder.
 */
package com.tiktok.analytics

internal class ContextPageUrlClosure(private val url: String): ((ContextProtos.Page.Builder) -> ContextProtos.Page.Builder) {
    override fun invoke(it: ContextProtos.Page.Builder): ContextProtos.Page.Builder {
        return it.setUrl(this.url)
    }
}
