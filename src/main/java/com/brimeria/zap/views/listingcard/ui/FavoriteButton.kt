/*
 * Draws a listing card's favorite toggle, which cross-fades between a bare icon button and the
 * same button on a faint rounded primary-tinted background. The public composable picks the layout
 * from the caller's isFavorite. The private button keeps its own copy of that flag, flips it on
 * tap, swaps the icon and its description, and sends the new value through onClick. So the icon
 * changes at once, but the background appears only after the caller passes back the new
 * isFavorite.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.brimeria.zap.views.R
import com.brimeria.zap.views.common.ui.theme.SpaceSize

@Composable
fun FavoriteButton(
    modifier: Modifier = Modifier,
    isFavorite: Boolean,
    @DrawableRes iconResId: Int = R.drawable.android_views_ic_favorite,
    @DrawableRes filledIconResId: Int = R.drawable.android_views_ic_favorite_filled,
    onClick: (isFavorite: Boolean) -> Unit
) {

    // When favorited, the outer modifier goes to the background box instead of the button
    val iconButton = @Composable {
        FavoriteIconButton(
            modifier = if (isFavorite) Modifier else modifier,
            isFavorite = isFavorite,
            iconResId = iconResId,
            filledIconResId = filledIconResId,
            onClick = onClick
        )
    }

    Crossfade(targetState = isFavorite) { isFavorite ->
        when (isFavorite) {
            true -> {
                Box(
                    modifier = modifier
                        .background(
                            color = MaterialTheme.colors.primary.copy(alpha = .08f),
                            shape = RoundedCornerShape(SpaceSize.cornerRadius)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    iconButton()
                }
            }
            else -> {
                iconButton()
            }
        }
    }
}

@Composable
private fun FavoriteIconButton(
    modifier: Modifier = Modifier,
    isFavorite: Boolean,
    @DrawableRes iconResId: Int,
    @DrawableRes filledIconResId: Int,
    onClick: (isFavorite: Boolean) -> Unit
) {
    // The unkeyed remember seeds this from the first isFavorite and keeps later taps across
    // recompositions.
    val favorite = remember { mutableStateOf(isFavorite) }

    // Keeps the local state in sync when the caller changes isFavorite
    LaunchedEffect(isFavorite) {
        favorite.value = isFavorite
    }

    IconButton(
        modifier = modifier.size(SpaceSize.iconButtonSize),
        onClick = remember(favorite, onClick) {
            {
                // The flip happens before the callback, so onClick gets the new value: a tap on an
                // unfavorited button sets true and calls onClick(true).
                favorite.value = !favorite.value
                onClick(favorite.value)
            }
        },
    ) {
        Icon(
            painter = painterResource(
                id = when (favorite.value) {
                    // The icon reads the local state, not the parameter, so it shows the tap
                    // before the caller responds.
                    true -> filledIconResId
                    else -> iconResId
                }
            ),
            contentDescription = stringResource(id = when (favorite.value) {
                true -> R.string.android_views_favorite_icon_filled_description
                else -> R.string.android_views_favorite_icon_description
            }),
            tint = MaterialTheme.colors.primary
        )
    }
}
