package talrebex.blockkw.Fragments

import talrebex.blockkw.Models.Category

import com.google.gson.reflect.TypeToken

// Gson type token for parsing a list of categories
class CategoryListType : TypeToken<List<Category>>()
