/*
 * Shows an account logo that Coil loads asynchronously from the given URL, centred and cropped to
 * fill the bounds set by the caller's modifier, with a localized content description for
 * accessibility.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource

import coil.compose.AsyncImage

import com.brimeria.zap.views.R

@Composable
fun AccountImage(modifier: Modifier = Modifier, logoUrl: String) =
    AsyncImage(
        model = logoUrl,
        contentDescription = stringResource(R.string.android_views_account_logo_description),
        modifier = modifier,
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop
    )
