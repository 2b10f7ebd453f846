package uk.co.ralvavio.nbrownapp.screens.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raltevo.android.vhbuildertools.binding.CarouselImageItemBinding
import com.raltevo.android.vhbuildertools.carousel.CarouselItem
import com.raltevo.android.vhbuildertools.listeners.SpinnerFactory
import com.raltevo.android.vhbuildertools.resources3.DrawableIds

/**
 * The pages of an [ImageCarouselView]: each item's image with its title and subtitle. Without a
 * click handler the pages are not clickable.
 */
class ImageCarouselAdapter(
    private val items: List<CarouselItem>,
    val onItemClick: ((CarouselItem) -> Unit)? = null,
) : RecyclerView.Adapter<ImageCarouselAdapter.ImageViewHolder>() {

    class ImageViewHolder(val binding: CarouselImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(CarouselImageItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        val context = binding.root.context
        // Null or blank text hides the view, as the carousel's own title and subtitle do.
        binding.titleView.text = item.title
        binding.titleView.isVisible = !item.title.isNullOrBlank()
        binding.subtitleView.text = item.subtitle
        binding.subtitleView.isVisible = !item.subtitle.isNullOrBlank()
        Glide.with(context)
            .load(item.imageUrl)
            .error(DrawableIds.ic_error_image_not_found)
            .placeholder(SpinnerFactory.createDefault(context))
            .into(binding.imageView)
        if (onItemClick != null) {
            binding.root.setOnClickListener { onItemClick.invoke(item) }
        } else {
            binding.root.setOnClickListener(null)
            binding.root.isClickable = false
        }
    }
}
