package talrebex.blockkw.Fragments

import talrebex.blockkw.Models.GalleryModel

import com.google.gson.reflect.TypeToken

// Gson type token for parsing a list of gallery items
class GalleryListType : TypeToken<List<GalleryModel>>()
