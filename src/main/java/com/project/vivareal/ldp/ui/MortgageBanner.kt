/*
 * Shows a mortgage call-to-action banner on a listing page when the config enables it and a
 * matching rule exists for the listing's sale price. MortgageBanner exits early on disabled or
 * empty config, then picks the first sale pricing entry. It looks up a rule for that entry through
 * findMortgageRule and only then builds a CustomBannerConfig inside DesignSystemTheme. The chosen
 * rule's id goes to both the visibility handler and the click handler, so tracking and the button
 * action refer to the same rule.
 */
package com.project.vivareal.ldp.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.brimeria.designsystem.foundation.DesignSystem
import com.brimeria.designsystem.foundation.daltanex.DesignSystemTheme
import com.brimeria.ldp.entity.listing.LDPPricingInfo
import com.brimeria.zap.views.banner.CustomBanner
import com.brimeria.zap.views.banner.CustomBannerConfig
import com.jalderex.core.domain.entity.mortgage.MortgageRule
import com.project.vivareal.commons.ui.SpaceSize
import com.project.vivareal.core.analytics.isSale
import com.project.vivareal.core.ext.onViewFullyVisibile
import com.project.vivareal.ldp.ext.findMortgageRule
import com.project.vivareal.ldp.model.MortgageConfig
import com.daltanex.project.ldp.R

/**
 * Renders nothing in four cases: the banner is disabled, the rules are null or empty, no pricing
 * entry has a sale business type, or no rule is found for that entry.
 */
@Composable
fun MortgageBanner(
    mortgageConfig: MortgageConfig,
    pricingInfos: List<LDPPricingInfo>,
    listingId: String,
    modifier: Modifier = Modifier
) {
    if (!mortgageConfig.shouldShowMortgageBanner) return
    if (mortgageConfig.mortgageRules.isNullOrEmpty()) return
    val context = LocalContext.current
    // Example: entries [rental, sale] select the sale entry, while with only [rental] pricingInfo
    // is null and the safe call below leaves mortgageRule null.
    val pricingInfo = pricingInfos.firstOrNull { it.businessType.isSale() }
    // filterIsInstance keeps only the MortgageRule elements, so nulls are dropped before the
    // lookup.
    val mortgageRule = pricingInfo?.findMortgageRule(listingId, mortgageConfig.mortgageRules.filterIsInstance<MortgageRule>())
    if (mortgageRule != null) {
        val ruleId = mortgageRule.id
        DesignSystemTheme {
            // mortgageBannerVisible and mortgageBannerClicked are called during composition, and
            // their results are passed unchanged to onViewFullyVisibile and to the main button.
            val bannerConfig = run {
                CustomBannerConfig(
                    modifier = modifier
                        .padding(SpaceSize.large)
                        .onViewFullyVisibile(
                            mortgageBannerVisible(mortgageConfig, ruleId)
                        ),
                    titleModifier = Modifier.padding(
                        start = SpaceSize.medium,
                        top = SpaceSize.medium,
                        end = SpaceSize.medium
                    ),
                    subtitleModifier = Modifier.padding(
                        start = SpaceSize.medium,
                        top = SpaceSize.small,
                        end = SpaceSize.medium
                    ),
                    buttonModifier = Modifier
                        .padding(SpaceSize.medium)
                        .fillMaxWidth(),
                    title = stringResource(R.string.mortgage_title),
                    subtitle = stringResource(R.string.mortgage_subtitle),
                    buttonText = stringResource(R.string.mortgage_button),
                    buttonContentDescription = stringResource(
                        R.string.mortgage_content_description
                    ),
                    onMainButtonClick = mortgageBannerClicked(
                        mortgageRule = mortgageRule,
                        context = context,
                        mortgageConfig = mortgageConfig,
                        ruleId = ruleId
                    )
                )
            }
            // The icon and colours are fixed here, while the text, spacing and handlers all come
            // from bannerConfig.
            CustomBanner(
                config = bannerConfig,
                icon = R.drawable.img_mortgage_banner,
                backgroundColor = Color(0xFFF5F6F7),
                textColor = DesignSystem.colors.text.primary,
            )
        }
    }
}
