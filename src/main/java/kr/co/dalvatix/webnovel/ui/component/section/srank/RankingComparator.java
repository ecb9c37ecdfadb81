/*
 * Orders BookItemData by getRanking ascending, so ranking 1 sorts before 3; equal rankings compare
 * as 0 and keep their relative order under List.sort.
 */
package kr.co.dalvatix.webnovel.ui.component.section.srank;

import java.util.Comparator;

import kr.co.dalvatix.webnovel.data.result.item.BookItemData;

/**
 * <p>
 * 랭킹 오름차순으로 Data 정렬
 * </p>
 */
public class RankingComparator implements Comparator<BookItemData> {
	@Override
	public int compare(BookItemData s, BookItemData t) {
		
		if(s.getRanking() > t.getRanking())
			return 1;
		else if(s.getRanking() < t.getRanking())
			return -1;

		return 0;
	}
}
