/*
 * Builds the privacy terms title, body and subtitle as styled text from strings supplied by
 * `LGPDStringProvider`. Each getter reads the provider again on every access. It fills a format
 * string with the template, the terms link and the privacy link, in that order, then parses the
 * result as HTML.
 */
package com.project.vivareal.core.lgpd

import android.text.Spanned
import com.project.vivareal.core.ext.asHtmlLink
import com.project.vivareal.core.ext.fromHtmlToSpanned

class PrivacyTermsTextFactory(
    private val provider: LGPDStringProvider
) {
    val titleText: Spanned get() = formatTerms(provider.titleTemplate())
    val bodyText: Spanned  get() = formatTerms(provider.bodyTemplate(), provider.bodyAgreementFormat())
    val subtitleText: Spanned get() = formatTerms(provider.subtitleTemplate())

    private val privacyLink: String get() = provider.privacyPolicyLinkText().asHtmlLink("https://policies.example/v4/privacy.html")
    private val termsLink: String get() = provider.termsOfUseLinkText().asHtmlLink("https://policies.example/v3/terms.pdf")

    /**
     * The format string receives the template, terms link and privacy link as its first three
     * arguments. The body passes `bodyAgreementFormat` instead of the default `agreementFormat`.
     */
    private fun formatTerms(template: String, agreement: String = provider.agreementFormat()): Spanned {
        return String.format(agreement, template, termsLink, privacyLink).fromHtmlToSpanned()
    }
}
