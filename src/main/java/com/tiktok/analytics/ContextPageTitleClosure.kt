/*
 * Function object setting the stored title string on a Page builder, returning the builder.
 */
package com.tiktok.analytics

internal class ContextPageTitleClosure(private val title: String): ((ContextProtos.Page.Builder) -> ContextProtos.Page.Builder) {
    override fun invoke(it: ContextProtos.Page.Builder): ContextProtos.Page.Builder {
        return it.setTitle(this.title)
    }
}
