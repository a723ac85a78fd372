/*
 * Makes a section whose body is a vertical RecyclerView. The base constructor calls
 * getSectionView, which assigns recyclerView, so the field is ready when this constructor sets the
 * layout manager.
 */
package app.ui.section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.BaseListAdapter;

import com.obrazo.veolia.med.R;

/**
 * Component affichant un titre et une liste d'éléments.
 */
public abstract class ListSectionView extends BaseSectionView {

  /**
   * There is no initializer, so the value assigned during the base constructor is kept; writing "=
   * null" here would wipe it.
   */
  public RecyclerView recyclerView;

  public ListSectionView(Context context, AttributeSet attrs) {
    super(context, attrs);

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
  }

  @Override
  public View getSectionView() {
    // A null root leaves the view detached, so the base constructor can add it.
    View view = inflate(getContext(), R.layout.view_base_list_section, null);
    recyclerView = view.findViewById(R.id.section_recycler_view);
    recyclerView.setNestedScrollingEnabled(false);
    return view;
  }

  public void setAdapter(BaseListAdapter adapter) {
    recyclerView.setAdapter(adapter);
  }
}
