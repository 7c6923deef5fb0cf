package com.jalderex.core.domain.interactor.glossary

import android.content.Context
import com.google.gson.Gson
import com.jalderex.core.domain.entity.glossary.Glossary
import com.project.vivareal.core.R

/**
 * The glossary bundled with the app (res/raw/glossary.json). It is parsed on the first call and
 * the same instance is returned afterwards.
 */
class GetLocalGlossaryInteractor(context: Context) {

    private val glossary: Glossary by lazy {
        context.resources.openRawResource(R.raw.glossary).reader(Charsets.UTF_8).use {
            Gson().fromJson(it, Glossary::class.java)
        }
    }

    fun execute(): Glossary = glossary
}
