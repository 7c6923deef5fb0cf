package com.brimeria.ldp.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of the listing detail page sections.
 */
val LdpTypography = Typography(
    body1 = TextStyle(fontSize = 16.sp, lineHeight = 24.sp),
    body2 = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
)

val Typography = LdpTypography

/**
 * The title and body styles that a section reads through [typography].
 */
data class LDPTextStyles(
    val title: TextStyle,
    val body: TextStyle,
)

@Composable
@ReadOnlyComposable
fun typography(): LDPTextStyles = LDPTextStyles(
    title = MaterialTheme.typography.subtitle1.copy(fontSize = 18.sp),
    body = MaterialTheme.typography.body2,
)

/**
 * Styles that Material's typography has no slot for.
 */
data class LDPExtendedStyles(
    val buttonStyle: TextStyle,
)

/**
 * Read as `LDPExtendedTheme.current`, like a CompositionLocal. The values follow the current
 * MaterialTheme: the button text is bold and in the primary colour.
 */
object LDPExtendedTheme {
    val current: LDPExtendedStyles
        @Composable
        @ReadOnlyComposable
        get() = LDPExtendedStyles(
            buttonStyle = MaterialTheme.typography.button.copy(
                color = MaterialTheme.colors.primary,
                fontWeight = FontWeight.Bold,
            ),
        )
}
