package com.brimeria.lead_lib.ui

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.brimeria.lead_lib.R

/**
 * The notice under the lead form. The words of each link carry a string annotation, tagged
 * "terms" and "policy", that the screen reads on a click. underlineLinks underlines those words;
 * they are bold either way.
 */
fun termsAndPolicyText(underlineLinks: Boolean, context: Context): AnnotatedString {
    val terms = context.getString(R.string.lead_terms_link)
    val policy = context.getString(R.string.lead_policy_link)
    val text = context.getString(R.string.lead_terms_and_policy, terms, policy)
    val linkStyle = SpanStyle(
        fontWeight = FontWeight.Bold,
        textDecoration = if (underlineLinks) TextDecoration.Underline else null
    )
    return buildAnnotatedString {
        append(text)
        listOf("terms" to terms, "policy" to policy).forEach { (tag, link) ->
            val start = text.indexOf(link)
            val end = start + link.length
            addStringAnnotation(tag = tag, annotation = link, start = start, end = end)
            addStyle(linkStyle, start, end)
        }
    }
}
