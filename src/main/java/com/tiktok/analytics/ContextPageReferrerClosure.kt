/*
 * Function object that writes the stored referrer string into a Page builder and returns the
 * builder.
 */
package com.tiktok.analytics

internal class ContextPageReferrerClosure(private val referrer: String): ((ContextProtos.Page.Builder) -> ContextProtos.Page.Builder) {
    override fun invoke(it: ContextProtos.Page.Builder): ContextProtos.Page.Builder {
        return it.setReferrer(this.referrer)
    }
}
