/*
 * Shows a bold heading above a description that starts cut to a fixed length and expands or
 * collapses when its trailing link is tapped. A remembered flag sets how much text goes into an
 * annotated string. The click handler flips that flag only for taps on the annotated range, and
 * the text then recomposes at the other length.
 */
package com.brimeria.ldp.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import com.brimeria.ldp.ui.theme.SpaceSize
import com.brimeria.ldp.ui.theme.Typography
import com.brimeria.ldp.ui.theme.textPrimary
import com.brimeria.ldp.ui.theme.textSecondary
import com.brimeria.lib.R

@Composable
fun Description(
    description: String
) {
    // Collapsed descriptions are cut to this many characters
    val collapsedLength = 535
    // Remembered across recompositions, so the choice lasts until the next toggling tap; it starts
    // collapsed.
    var expanded by remember { mutableStateOf(false) }
    // Rebuilt on every recomposition, so the visible text and its annotation always match the
    // current value of expanded.
    val textAnnotation = with(AnnotatedString.Builder()) {
        // take() returns the whole string when it is shorter than collapsedLength. A 600-character
        // text shows characters 0–534 while collapsed.
        append(description.take(if (expanded) description.length else collapsedLength))
        // Everything after the visible text toggles the expanded state when clicked
        pushStringAnnotation("ShowText", "ShowText")
        // A text of 535 characters or fewer gets no ellipsis or link, so its annotation spans an
        // empty range and taps never toggle it.
        if (description.length > collapsedLength) {
            if (!expanded){
                // The ellipsis is added only while collapsed, right after the cut text.
                append(stringResource(id = R.string.ldp_three_dots))
            }
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colors.primary
                ),
            ) {
                // The leading space separates the link from the text, and its label names the
                // action the next tap performs.
                append(" " + if (expanded){ stringResource(id = R.string.ldp_show_less) }else { stringResource(id = R.string.ldp_show_more) } )
            }
        }
        // Closes the annotation opened above, so it covers only the ellipsis and the link.
        pop()
        toAnnotatedString()
    }


    Column(
        modifier = Modifier.padding(
            start = SpaceSize.contentSpacing,
            top = SpaceSize.sectionSpacing,
            end = SpaceSize.contentSpacing
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.ldp_description),
            color = textPrimary,
            fontWeight = FontWeight.Bold,
            style = Typography.body1
        )
        // animateContentSize animates the height change when a toggle grows or shrinks the text.
        ClickableText(
            text = textAnnotation,
            style = Typography.body2.copy(
                color = textSecondary,
                textAlign = TextAlign.Start

            ),
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .padding(
                    top = SpaceSize.contentSpacing,
                )
                .animateContentSize()
        ) { offset ->
            // Toggle only when the "ShowText" annotation is at the clicked position
            textAnnotation.getStringAnnotations(tag = "ShowText", start = offset, end = offset)
                .firstOrNull()
                ?.let {
                    // Writing the state triggers recomposition, which rebuilds textAnnotation with
                    // the new length.
                    expanded = !expanded
                }

        }
    }
}
