/*
 * Decodes the Album passed as JSON in the "data" extra and fills fragmentContainer with the
 * fragment that matches its type.
 */
package com.fendavex.lockerapp.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.gson.Gson
import com.fendavex.lockerapp.R
import com.fendavex.lockerapp.classes.Album
import com.fendavex.lockerapp.databinding.ActivityViewAlbumBinding
import com.fendavex.lockerapp.fragments.AlbumDocumentFragment
import com.fendavex.lockerapp.fragments.AlbumImagesFragment
import com.fendavex.lockerapp.fragments.AlbumVideosFragment

class ViewAlbumActivity : AppCompatActivity() {
    private lateinit var binding: ActivityViewAlbumBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val data = intent.getStringExtra("data")
        val album = Gson().fromJson(data, Album::class.java)
        // Type 1 shows images and type 2 shows videos; any other value, such as 0 or 3, falls back
        // to the documents fragment.
        when (album.type) {
            1 -> setCurrentFragment(AlbumImagesFragment())
            2 -> setCurrentFragment(AlbumVideosFragment())
            else -> setCurrentFragment(AlbumDocumentFragment())
        }

    }

    /**
     * Replaces whatever is in fragmentContainer and commits at once. The returned transaction is
     * already committed, so committing it again would throw an IllegalStateException.
     */
    private fun setCurrentFragment(fragment: Fragment): FragmentTransaction {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, fragment)
        transaction.commit()

        return transaction
    }

}
